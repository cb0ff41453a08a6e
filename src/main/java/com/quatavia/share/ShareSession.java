/*
 * Holds no state; SmsShareTask only stores the instance it is given.
 */
package com.quatavia.share;

public final class ShareSession {
}
