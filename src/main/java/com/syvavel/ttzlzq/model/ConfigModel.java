package com.syvavel.ttzlzq.model;

/**
 * Season settings the server may send (account/getSeasonInfo); no member is read by the app.
 */
public class ConfigModel {
}
