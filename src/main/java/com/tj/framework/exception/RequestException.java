/*
 * The AppException type that RequestHandler hands to onFailure; other AppExceptions reach
 * onFailure wrapped as its cause.
 */
package com.tj.framework.exception;

public class RequestException extends AppException {
}
