/*
 * Empty model with only an explicit no-argument constructor and no fields.
 */
package com.evtelix.owner.data.model;

public class BannerModel {

    public BannerModel() {
    }
}
