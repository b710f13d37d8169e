package com.privetra.microtalk.model;

/**
 * The favourite record the server returns when a topic is favoured; the client reads none of its
 * fields.
 */
public class Favor {
}
