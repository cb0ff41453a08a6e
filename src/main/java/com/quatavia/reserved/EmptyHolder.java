package com.quatavia.reserved;

/**
 * 空的类实现
 */
public final class EmptyHolder {
}
