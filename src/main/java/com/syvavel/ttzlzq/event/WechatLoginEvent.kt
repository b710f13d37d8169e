package com.syvavel.ttzlzq.event

/**
 * Carries one non-null code string in a mutable code property.
 */
class WechatLoginEvent(var code: String)
