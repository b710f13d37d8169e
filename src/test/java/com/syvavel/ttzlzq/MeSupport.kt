package com.syvavel.ttzlzq

import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.viewmodel.MainActivityViewModel
import org.robolectric.RuntimeEnvironment
import stubs.server.AppApi

/** A new user registered on the server as the app's first start does it; returns its server account. */
fun newUser(): AppApi.Account {
    server
    val app = RuntimeEnvironment.getApplication()
    // A new DbManager each time, so the previous test's cached user can't satisfy the wait.
    DbManager.INSTANCE = DbManager(app)
    MainActivityViewModel(app).requestUserInfo()
    waitUntil("the user") { DbManager.INSTANCE!!.cacheUser != null }
    return account()
}

/** Fetches the user again so the app's cache holds what the server now has. */
fun reloadUser() {
    val before = DbManager.INSTANCE!!.cacheUser
    MainActivityViewModel(RuntimeEnvironment.getApplication()).requestUserInfo()
    // Compares identity: the wait ends on a new cached object even if its fields equal the old
    // ones.
    waitUntil("the user again") { DbManager.INSTANCE!!.cacheUser !== before }
}

