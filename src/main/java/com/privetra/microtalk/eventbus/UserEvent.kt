package com.privetra.microtalk.eventbus

import com.privetra.microtalk.model.User

class UserEvent(user: User)
