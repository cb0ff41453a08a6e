/*
 * Declares no constants, so no attribute id can be read from it.
 */
package com.quatavia.glasstower.view;

public final class R$attr {

}
