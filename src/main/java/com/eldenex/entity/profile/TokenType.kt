/*
 * Two token kinds, elevated and standard; no other values exist.
 */
package com.eldenex.entity.profile

enum class TokenType {
    ELEVATED,
    STANDARD
}
