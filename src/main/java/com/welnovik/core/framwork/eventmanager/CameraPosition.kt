package com.welnovik.core.framwork.eventmanager

/**
 * The map camera position that AppEvent.ChangeMapPosition carries.
 */
class CameraPosition
