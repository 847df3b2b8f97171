/*
 * JavaBean holding one main order's summary: its addresses, departure time, counts, fares and
 * status codes, plus a list of ListPas entries, each with its own route, time, passenger count and
 * fare. Every field is private behind a plain getter and setter. There is no validation and no
 * derived value, so whatever the setters or a deserialiser put in is returned as is.
 */
package com.ellaria.gechuan.driver.data.entity;

import java.util.List;

public class CarpoolHomeOrderEntity {

	private String mainOrderUuid;

	private String originAddress;

	private String destAddress;

	private long deparTime;

	/**
	 * orderSum, orderPasSum and orderParcelSum are independent counters; nothing here keeps
	 * orderSum equal to the other two added together.
	 */
	private int orderSum;

	private int orderPasSum;

	private int orderParcelSum;

	/**
	 * Fare fields are doubles, so sums of them can carry binary rounding error; for example, 0.1 +
	 * 0.2 gives 0.30000000000000004.
	 */
	private double unpaidTotalFare;

	private int typeJoin;

	/**
	 * This is the only field with a non-default start value: a new instance reports orderDemand 1
	 * rather than 0 until setOrderDemand or a deserialiser overwrites it.
	 */
	private int orderDemand=1;

	private int joinStatus;// 报名状态

	private int closeStatus;

	private int taskModel;

	public int getTaskModel() {
		return taskModel;
	}

	public void setTaskModel(int taskModel) {
		this.taskModel = taskModel;
	}

	public int getOrderSum() {
		return orderSum;
	}

	public void setOrderSum(int orderSum) {
		this.orderSum = orderSum;
	}

	public int getOrderPasSum() {
		return orderPasSum;
	}

	public void setOrderPasSum(int orderPasSum) {
		this.orderPasSum = orderPasSum;
	}

	public int getOrderParcelSum() {
		return orderParcelSum;
	}

	public void setOrderParcelSum(int orderParcelSum) {
		this.orderParcelSum = orderParcelSum;
	}

	public double getUnpaidTotalFare() {
		return unpaidTotalFare;
	}

	public void setUnpaidTotalFare(double unpaidTotalFare) {
		this.unpaidTotalFare = unpaidTotalFare;
	}

	public String getMainOrderUuid() {
		return mainOrderUuid;
	}

	public void setMainOrderUuid(String mainOrderUuid) {
		this.mainOrderUuid = mainOrderUuid;
	}

	public long getDeparTime() {
		return deparTime;
	}

	public void setDeparTime(long deparTime) {
		this.deparTime = deparTime;
	}

	public String getOriginAddress() {
		return originAddress;
	}

	public void setOriginAddress(String originAddress) {
		this.originAddress = originAddress;
	}

	public String getDestAddress() {
		return destAddress;
	}

	public void setDestAddress(String destAddress) {
		this.destAddress = destAddress;
	}

	public int getTypeJoin() {
		return typeJoin;
	}

	public void setTypeJoin(int typeJoin) {
		this.typeJoin = typeJoin;
	}

	public int getOrderDemand() {
		return orderDemand;
	}

	public void setOrderDemand(int orderDemand) {
		this.orderDemand = orderDemand;
	}

	public int getJoinStatus() {
		return joinStatus;
	}

	public void setJoinStatus(int joinStatus) {
		this.joinStatus = joinStatus;
	}

	public int getCloseStatus() {
		return closeStatus;
	}

	public void setCloseStatus(int closeStatus) {
		this.closeStatus = closeStatus;
	}

	/**
	 * Reads orderTotalFare, which is declared further down; where a field sits in the class has no
	 * effect on access in Java.
	 */
	public double getOrderTotalFare() {
		return orderTotalFare;
	}

	public void setOrderTotalFare(double orderTotalFare) {
		this.orderTotalFare = orderTotalFare;
	}


	/**
	 * Defaults to 0.0 and is separate from unpaidTotalFare and from each ListPas totalFare;
	 * nothing here derives one from another.
	 */
	private double orderTotalFare;

	public List<ListPas> getOrderInfoList() {
		return orderInfoList;
	}

	public void setOrderInfoList(List<ListPas> orderInfoList) {
		this.orderInfoList = orderInfoList;
	}

	/**
	 * Null until setOrderInfoList is called. The getter returns the stored list itself, so callers
	 * must handle null, and changes made through that list show up in this object.
	 */
	private List<ListPas> orderInfoList;

	/**
	 * Static nested class, so an entry can be created without an outer CarpoolHomeOrderEntity. Its
	 * address, time, typeJoin and closeStatus fields are per entry and separate from the outer
	 * ones of the same name.
	 */
	public static class ListPas{
		private String originAddress;

		private String destAddress;

		private long deparTime;

		/**
		 * Defaults to 0; the outer orderPasSum is not computed from these values.
		 */
		private int passengerNum;

		private double totalFare;

		private int typeModule;

		private int typeJoin;

		private int closeStatus;

		public String getOriginAddress() {
			return originAddress;
		}

		public void setOriginAddress(String originAddress) {
			this.originAddress = originAddress;
		}

		public String getDestAddress() {
			return destAddress;
		}

		public void setDestAddress(String destAddress) {
			this.destAddress = destAddress;
		}

		public long getDeparTime() {
			return deparTime;
		}

		public void setDeparTime(long deparTime) {
			this.deparTime = deparTime;
		}

		public int getPassengerNum() {
			return passengerNum;
		}

		public void setPassengerNum(int passengerNum) {
			this.passengerNum = passengerNum;
		}

		public int getTypeModule() {
			return typeModule;
		}

		public void setTypeModule(int typeModule) {
			this.typeModule = typeModule;
		}

		public int getTypeJoin() {
			return typeJoin;
		}

		public void setTypeJoin(int typeJoin) {
			this.typeJoin = typeJoin;
		}

		public int getCloseStatus() {
			return closeStatus;
		}

		public void setCloseStatus(int closeStatus) {
			this.closeStatus = closeStatus;
		}

		public double getTotalFare() {
			return totalFare;
		}

		public void setTotalFare(double totalFare) {
			this.totalFare = totalFare;
		}
	}
}
