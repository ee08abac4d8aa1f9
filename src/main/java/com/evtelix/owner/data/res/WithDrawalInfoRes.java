/*
 * Adds no fields to CommonRes, so only the head is ever mapped.
 */
package com.evtelix.owner.data.res;

public class WithDrawalInfoRes extends CommonRes {
}
