/*
 * Empty marker interface that declares no members.
 */
package com.welnovik.core.framwork.eventmanager

interface Event {}
