/*
 * Checked exception with no message of its own; RequestTask wraps other exceptions in it as the
 * cause.
 */
package com.tj.framework.exception;

public class AppException extends Exception {
}
