/*
 * Wraps a loaded ConfigModel in its single mutable data property.
 */
package com.syvavel.ttzlzq.event

import com.syvavel.ttzlzq.model.ConfigModel

class ConfigLoadedEvent (var data: ConfigModel)
