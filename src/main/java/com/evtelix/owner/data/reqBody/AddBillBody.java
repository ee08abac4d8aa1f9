/*
 * Declares an empty request body class with no fields or methods.
 */
package com.evtelix.owner.data.reqBody;

public class AddBillBody {
}
