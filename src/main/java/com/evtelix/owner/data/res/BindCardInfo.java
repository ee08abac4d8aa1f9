/*
 * Response that reuses OrderUserInfoRes.OrderUserInfo as its body type.
 */
package com.evtelix.owner.data.res;

public class BindCardInfo extends CommonRes {
    private OrderUserInfoRes.OrderUserInfo body;

    public OrderUserInfoRes.OrderUserInfo getBody() {
        return body;
    }
}
