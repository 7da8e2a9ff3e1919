package com.alvotro.cottoncandymaker.managers;

/**
 * The screen controller ResourceManager.init keeps; nothing reads from it yet.
 */
public class FontLoader {
}
