/*
 * Keeps the id of the user whose follow screen is open, plus a cached user. The nested factory
 * passes that id in when the model is created.
 */
package com.privetra.microtalk.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.privetra.microtalk.model.User

class MyFollowActivityViewModel(context: Application, userId: String) : AndroidViewModel(context) {

    var context: Application = context
    var userId: String = userId
    var user: User? = null

    /**
     * Builds the view model with the stored application and user id, whatever model class is asked
     * for.
     */
    class ViewModelFactory(var context: Application,var userId: String): ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {

            return MyFollowActivityViewModel(context,userId) as T

        }
    }

}
