package com.eldenex.logic.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Module

/** The legacy sign-up screens' activity module: the screen and the id of its fragment container. */
@Module
class ActivityModule(activity: AppCompatActivity, containerId: Int)
