package com.welnovik.core.network
