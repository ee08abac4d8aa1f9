/*
 * Declares an empty request class with no fields, accessors or behaviour.
 */
package com.evtelix.owner.data.req;

public class AddbillReq {
}
