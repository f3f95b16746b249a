package com.welnovik.mobile_ui.bank.history.historyList.usecase
