package com.eldenex.core.helper

/** The screen helper that RxImmunizationRequestFragment holds a (never set) field of; nothing calls a member. */
class ScreenHelper
