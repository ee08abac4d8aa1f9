package com.evtelix.owner.data;

/**
 * Request body for one asset. Every field is text, including quantity and price.
 */
public class AssertForSubmit {
    String assetId = "";//	string	否	id（assetId/newAssetId）
    String aName = "";// *	string	是	资产名称
    String aQty = "";// *	string	是	资产数量
    String aPrice = "";// *	string	是	资产单价
    String abrand = "";// *	string	是	品牌

    /**
     * The constructor overwrites every default, so a null argument replaces the empty string.
     */
    public AssertForSubmit(String assetId, String aName, String aQty, String aPrice, String abrand) {
        this.assetId = assetId;
        this.aName = aName;
        this.aQty = aQty;
        this.aPrice = aPrice;
        this.abrand = abrand;
    }
}
