package com.welnovik.domain.usecase.bioAuth
