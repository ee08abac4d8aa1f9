/*
 * Declares an empty class with no fields or methods.
 */
package com.evtelix.owner.adapter;

public class TenantAdapter {
}
