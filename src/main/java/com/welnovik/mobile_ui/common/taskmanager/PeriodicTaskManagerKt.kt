package com.welnovik.mobile_ui.common.taskmanager
