/*
 * A serializable bean describing one room. It holds building details, price and status codes, the
 * lease dates, location strings and several nested parts: lease, contract and owner info, a fee
 * bean taken from the first-bill response, and lists of assets, change records, images and
 * renters. The nested objects and lists are created when the instance is built, so their getters
 * return non-null until a setter passes null. Standard Java serialization of a room also writes
 * every nested object and list element, and it throws NotSerializableException if any of them is
 * not serializable.
 */
package com.evtelix.owner.data.model;

import com.evtelix.owner.data.res.FirstBillRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomModel implements Serializable {
	private String bdAddress;
	private String bdName;
	private int betandpay;
	private int buildingId;
	private int contId;
	/**
	 * Money amounts are floats, while size below is a double; callers converting between them must
	 * account for the different precision.
	 */
	private float depositPrice;
	private int floor;
	private int isLROkValidate;
	private int leaseId;
	/**
	 * Coordinates are kept as strings, so any numeric use needs parsing by the caller.
	 */
	private String locationX;
	private String locationY;
	/**
	 * Only these two, water and power, start as ""; bdAddress, bdName, roomNo, the dates and the
	 * location strings have no initialiser and read as null until set.
	 */
	private String ownerPhone = "";
	private String lsRemark = "";
	private int orient;
	private int ownerId;
	private int publishStatus;
	private float rentPrice;
	private int rentStatus;
	private int rentType;
	private int roomId;
	private String roomNo;
	private int roomType;
	private double size;
	private String tenantEDate;
	private String tenantSDate;
	private int usable;
	/**
	 * Unlike the private fields, water, power, leaseInfo and contInfo are package-private and can
	 * be reached directly from this package.
	 */
	String water = "";
	String power = "";
	LeaseInfoModel leaseInfo = new LeaseInfoModel();
	ContInfoMode contInfo = new ContInfoMode();
	/**
	 * Each list starts empty rather than null, so callers can iterate or add without a null check.
	 */
	private List<AssertModel> rmAssets = new ArrayList<>();
	private List<HisAlterRecord> alterRecords = new ArrayList<>();
	private List<PicPathAddModel> rmImages = new ArrayList<>();
	private List<RentersModel> renters = new ArrayList<>();
	private OwnerInfoModel ownerInfo = new OwnerInfoModel();
	/**
	 * Created without an outer instance, which requires FeeUisBean to be a static nested class of
	 * FirstBillRes.BodyBean.
	 */
	private FirstBillRes.BodyBean.FeeUisBean feeUis = new FirstBillRes.BodyBean.FeeUisBean();

	public String getWater() {
		return water;
	}

	public void setWater(String water) {
		this.water = water;
	}

	public String getPower() {
		return power;
	}

	public void setPower(String power) {
		this.power = power;
	}

	public List<HisAlterRecord> getAlterRecords() {
		return alterRecords;
	}

	public void setAlterRecords(List<HisAlterRecord> alterRecords) {
		this.alterRecords = alterRecords;
	}

	/**
	 * An int here, whereas RentInfoRegisterData keeps the flag of the same name as a String
	 * defaulting to "1"; moving a value between the two needs explicit conversion.
	 */
	public int getIsLROkValidate() {
		return isLROkValidate;
	}

	public void setIsLROkValidate(int isLROkValidate) {
		this.isLROkValidate = isLROkValidate;
	}

	/**
	 * An int here but a String in RentInfoRegisterData, so an unset id reads as 0 here and as ""
	 * there.
	 */
	public int getContId() {
		return contId;
	}

	public void setContId(int contId) {
		this.contId = contId;
	}

	public LeaseInfoModel getLeaseInfo() {
		return leaseInfo;
	}

	public void setLeaseInfo(LeaseInfoModel leaseInfo) {
		this.leaseInfo = leaseInfo;
	}

	public String getTenantEDate() {
		return tenantEDate;
	}

	public void setTenantEDate(String tenantEDate) {
		this.tenantEDate = tenantEDate;
	}

	public String getTenantSDate() {
		return tenantSDate;
	}

	public void setTenantSDate(String tenantSDate) {
		this.tenantSDate = tenantSDate;
	}

	public FirstBillRes.BodyBean.FeeUisBean getFeeUis() {
		return feeUis;
	}

	/**
	 * Each setter stores the passed reference as is, so later changes the caller makes to that
	 * object also show up in this room.
	 */
	public void setFeeUis(FirstBillRes.BodyBean.FeeUisBean feeUis) {
		this.feeUis = feeUis;
	}

	public OwnerInfoModel getOwnerInfo() {
		return ownerInfo;
	}

	public void setOwnerInfo(OwnerInfoModel ownerInfo) {
		this.ownerInfo = ownerInfo;
	}

	public String getBdAddress() {
		return this.bdAddress;
	}

	public void setBdAddress(String bdAddress) {
		this.bdAddress = bdAddress;
	}

	public String getBdName() {
		return this.bdName;
	}

	public void setBdName(String bdName) {
		this.bdName = bdName;
	}

	public int getBetandpay() {
		return this.betandpay;
	}

	public void setBetandpay(int betandpay) {
		this.betandpay = betandpay;
	}

	public int getBuildingId() {
		return this.buildingId;
	}

	public void setBuildingId(int buildingId) {
		this.buildingId = buildingId;
	}

	public float getDepositPrice() {
		return this.depositPrice;
	}

	public void setDepositPrice(float depositPrice) {
		this.depositPrice = depositPrice;
	}

	public int getFloor() {
		return this.floor;
	}

	public void setFloor(int floor) {
		this.floor = floor;
	}

	public int getLeaseId() {
		return this.leaseId;
	}

	public void setLeaseId(int leaseId) {
		this.leaseId = leaseId;
	}

	public String getLocationX() {
		return this.locationX;
	}

	public void setLocationX(String locationX) {
		this.locationX = locationX;
	}

	public String getLocationY() {
		return this.locationY;
	}

	public void setLocationY(String locationY) {
		this.locationY = locationY;
	}

	public String getOwnerPhone() {
		return ownerPhone;
	}

	public void setOwnerPhone(String ownerPhone) {
		this.ownerPhone = ownerPhone;
	}

	public String getLsRemark() {
		return lsRemark;
	}

	public void setLsRemark(String lsRemark) {
		this.lsRemark = lsRemark;
	}

	public int getOrient() {
		return this.orient;
	}

	public void setOrient(int orient) {
		this.orient = orient;
	}

	public int getOwnerId() {
		return this.ownerId;
	}

	public void setOwnerId(int ownerId) {
		this.ownerId = ownerId;
	}

	public int getPublishStatus() {
		return this.publishStatus;
	}

	public void setPublishStatus(int publishStatus) {
		this.publishStatus = publishStatus;
	}

	public float getRentPrice() {
		return this.rentPrice;
	}

	public void setRentPrice(float rentPrice) {
		this.rentPrice = rentPrice;
	}

	public int getRentStatus() {
		return this.rentStatus;
	}

	public void setRentStatus(int rentStatus) {
		this.rentStatus = rentStatus;
	}

	public int getRentType() {
		return this.rentType;
	}

	public void setRentType(int rentType) {
		this.rentType = rentType;
	}

	public int getRoomId() {
		return this.roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public String getRoomNo() {
		return this.roomNo;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	public int getRoomType() {
		return this.roomType;
	}

	public void setRoomType(int roomType) {
		this.roomType = roomType;
	}

	public double getSize() {
		return this.size;
	}

	public void setSize(double size) {
		this.size = size;
	}

	public int getUsable() {
		return this.usable;
	}

	public void setUsable(int usable) {
		this.usable = usable;
	}

	public ContInfoMode getContInfo() {
		return contInfo;
	}

	public void setContInfo(ContInfoMode contInfo) {
		this.contInfo = contInfo;
	}

	/**
	 * Returns the live list, not a copy; removing or adding items through it changes this room's
	 * assets.
	 */
	public List<AssertModel> getRmAssets() {
		return this.rmAssets;
	}

	public void setRmAssets(List<AssertModel> rmAssets) {
		this.rmAssets = rmAssets;
	}

	public List<PicPathAddModel> getRmImages() {
		return this.rmImages;
	}

	public void setRmImages(List<PicPathAddModel> rmImages) {
		this.rmImages = rmImages;
	}

	public List<RentersModel> getRenters() {
		return this.renters;
	}

	public void setRenters(List<RentersModel> renters) {
		this.renters = renters;
	}
}
