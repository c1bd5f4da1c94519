/*
 * Checked exception with no members of its own; callers must catch or declare it.
 */
package com.oblavel.bitbak2024.domain.model;

public final class NetworkException extends Exception {
}
