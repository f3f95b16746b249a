package com.welnovik.data.dataSource.remote.bnpl.merchant.detail
