/*
 * Plain bean for one asset entry, carrying an id, name, quantity, unit price, brand and model.
 * Every field is a String that starts empty rather than null, so quantity and price are held as
 * text and each getter returns "" until its field is set.
 */
package com.evtelix.owner.data.model;

public class AssertsModel {
    String assetId = "";//	string	否	id（assetId/newAssetId）
    String aName = "";// *	string	是	资产名称
    String aQty = "";// *	string	是	资产数量
    String aPrice = "";// *	string	是	资产单价
    String aBrand = "";// *	string	是	品牌
    String aModel = "";// *	string	是	型号

    public String getAssetId(String s) {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getaName() {
        return aName;
    }

    public void setaName(String aName) {
        this.aName = aName;
    }

    public String getaQty() {
        return aQty;
    }

    public void setaQty(String aQty) {
        this.aQty = aQty;
    }

    public String getaPrice() {
        return aPrice;
    }

    public void setaPrice(String aPrice) {
        this.aPrice = aPrice;
    }

    public String getaBrand() {
        return aBrand;
    }

    public void setaBrand(String aBrand) {
        this.aBrand = aBrand;
    }

    public String getaModel() {
        return aModel;
    }

    public void setaModel(String aModel) {
        this.aModel = aModel;
    }
}
