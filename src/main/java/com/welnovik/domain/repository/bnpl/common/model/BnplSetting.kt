/*
 * Marker interface with no members, implemented by BnplHomeSetting among others.
 */
package com.welnovik.domain.repository.bnpl.common.model

interface BnplSetting
