package com.umeng.api.exp;

/**
 * Stand-in for the error of Umeng's SNS SDK, which can't be had.
 */
public class UMSNSException extends Exception {
}
