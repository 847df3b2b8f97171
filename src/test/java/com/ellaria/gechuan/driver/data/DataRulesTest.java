/*
 * Pins the data layer's pure conversion rules with plain assertions under Robolectric. Each test
 * feeds fixed inputs to one static mapper, constructor or factory and checks the result field by
 * field. The tests share no state; the private order helper feeds the in-progress checks.
 */
package com.ellaria.gechuan.driver.data;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.config.JoinState;
import com.ellaria.gechuan.driver.data.entity.OrderEntity;
import com.ellaria.gechuan.driver.data.entity.PayResult;
import com.ellaria.gechuan.driver.data.entity.WithdrawDetailsEntity;
import com.ellaria.gechuan.driver.data.entity.WithdrawRecordEntity;
import com.ellaria.gechuan.driver.module.vo.OrderSummaryVO;
import com.ellaria.gechuan.driver.module.vo.TimeVO;
import com.ellaria.gechuan.driver.module.vo.WithdrawDetailVO;
import com.ellaria.gechuan.driver.module.vo.WithdrawRecordVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 数据层的换算规则：拼车阶段、订单是否行程中、订单类型标签、支付宝结果、提现记录与详情的字段对应、接单时间。
 */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    @Test
    public void carpoolStageFollowsCloseAndJoinStatus() {
        // The first argument wins: with it set to 1 the stage is CANCELED, although 410 with 0
        // gives ON_GOING two lines below.
        assertEquals(JoinState.CANCELED, JoinState.getType(1, 410));
        assertEquals(JoinState.ARRANGE, JoinState.getType(0, 400));
        // Several status codes share one stage: 410 and 500 both give ON_GOING, and 510 and 540
        // both give TO_BE_PAID.
        assertEquals(JoinState.ON_GOING, JoinState.getType(0, 410));
        assertEquals(JoinState.ON_GOING, JoinState.getType(0, 500));
        assertEquals(JoinState.TO_BE_PAID, JoinState.getType(0, 510));
        assertEquals(JoinState.TO_BE_PAID, JoinState.getType(0, 540));
        assertEquals(JoinState.COMPLETED, JoinState.getType(0, 600));
        assertEquals(JoinState.EVALUATE, JoinState.getType(0, 700));
        // toString returns the display label rather than the constant's name.
        assertEquals("行程进行中", JoinState.ON_GOING.toString());
    }

    @Test
    public void orderIsOngoingFromAcceptedUntilArrival() {
        // A null sub-status counts as not ongoing instead of failing on unboxing.
        assertFalse(order(null).isOrderOngoing());
        assertFalse(order(200).isOrderOngoing());
        // The ongoing window covers 210 through 300 inclusive; 200 before it and 400 and 910 after
        // it are false.
        assertTrue(order(210).isOrderOngoing());
        assertTrue(order(220).isOrderOngoing());
        assertTrue(order(300).isOrderOngoing());
        assertFalse(order(400).isOrderOngoing());
        assertFalse(order(910).isOrderOngoing());
    }

    @Test
    public void tripTagComesFromTripTypeThenAppointment() {
        // The first argument alone decides the tag when it is 2, 3, 4 or 5. Only with 1 does the
        // second argument matter: 2 gives the appointment tag and 1 gives 0, as does null with
        // null.
        assertEquals(R.string.tag_rent, OrderSummaryVO.tripType(2, 3));
        assertEquals(R.string.tag_rent, OrderSummaryVO.tripType(3, 4));
        assertEquals(R.string.tag_airport_drop_off, OrderSummaryVO.tripType(4, 2));
        assertEquals(R.string.tag_airport_pickup, OrderSummaryVO.tripType(5, 1));
        assertEquals(R.string.tag_appintment, OrderSummaryVO.tripType(1, 2));
        assertEquals(0, OrderSummaryVO.tripType(1, 1));
        assertEquals(0, OrderSummaryVO.tripType(null, null));
    }

    @Test
    public void alipayResultStatusIsReadFromRawResult() {
        // The status is the text inside the braces after resultStatus=, found whether that key
        // comes first or after memo.
        assertEquals("9000", new PayResult("resultStatus={9000};memo={};result={ok}").getResultStatus());
        assertEquals("4000", new PayResult("memo={订单支付失败};resultStatus={4000};result={}").getResultStatus());
        // A null raw result leaves the status null instead of throwing.
        assertNull(new PayResult(null).getResultStatus());
    }

    @Test
    public void withdrawRecordAndDetailTakeServerFields() {
        WithdrawRecordEntity record = new WithdrawRecordEntity();
        record.uuid = "cash-1";
        record.createOn = 1000L;
        record.cash = -50.5;
        record.status = 2;
        record.withdrawalStatus = 1;
        // createFrom copies into renamed fields: uuid to cashUuid, createOn to date, cash to money
        // with its sign kept (-50.5 stays negative), status to statue.
        WithdrawRecordVO recordVO = WithdrawRecordVO.createFrom(record);
        assertEquals("cash-1", recordVO.cashUuid);
        assertEquals(1000L, recordVO.date);
        assertEquals(-50.5, recordVO.money, 0);
        assertEquals(2, recordVO.statue);
        assertEquals(1, recordVO.withdrawalStatus);

        // The entity is parsed from JSON, so the assertions also check the names fastjson binds;
        // poundage arrives as a string and stays one.
        WithdrawDetailsEntity detail = JSON.parseObject("{\"cash\":100.0,\"poundage\":\"2\",\"collectType\":3,"
                + "\"collectName\":\"王建国\",\"collectAccount\":\"a@b.c\",\"createOn\":1000,\"status\":3,"
                + "\"withdrawalStatus\":0,\"reason\":\"账户有误\"}", WithdrawDetailsEntity.class);
        // handlingOn is a Date set after parsing; the VO turns it into epoch millis, so new
        // Date(2000L) comes back as auditTime 2000.
        detail.handlingOn = new Date(2000L);
        WithdrawDetailVO detailVO = WithdrawDetailVO.createFrom(detail);
        // cash maps to withdrawalFee, collectType to withrawalWay, collectName and collectAccount
        // to the account name and account, status to auditResult and reason to remark.
        assertEquals(100.0, detailVO.withdrawalFee, 0);
        assertEquals("2", detailVO.poundage);
        assertEquals(3, detailVO.withrawalWay);
        assertEquals("王建国", detailVO.withdrawalAccountName);
        assertEquals("a@b.c", detailVO.withdrawalAccount);
        assertEquals(1000L, detailVO.applyTime);
        assertEquals(2000L, detailVO.auditTime);
        assertEquals(3, detailVO.auditResult);
        assertEquals("账户有误", detailVO.remark);
        // An entity without handlingOn gives auditTime 0 rather than a NullPointerException.
        assertEquals(0, WithdrawDetailVO.createFrom(new WithdrawDetailsEntity()).auditTime);
    }

    @Test
    public void orderSettingTimeSplitsIntoCalendarFields() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current seconds and milliseconds, so the stamp is an exact minute and
        // each field reads back as set.
        c.clear();
        c.set(2024, Calendar.MARCH, 8, 23, 0);
        // The input is epoch millis as a decimal string; the same number comes back as timeStamp.
        TimeVO vo = TimeVO.createFrom(String.valueOf(c.getTimeInMillis()));
        assertEquals(c.getTimeInMillis(), vo.timeStamp);
        assertEquals(2024, vo.year);
        // month is one-based: the Calendar constant passed in is zero-based, one less than this
        // value.
        assertEquals(3, vo.month);
        assertEquals(8, vo.day);
        assertEquals(23, vo.hour);
        // Empty and null input both give null rather than a TimeVO with zero fields.
        assertNull(TimeVO.createFrom(""));
        assertNull(TimeVO.createFrom((String) null));
    }

    /**
     * Builds an order whose only set field is the sub-status, so each ongoing check varies that
     * one input.
     */
    private static OrderEntity order(Integer subStatus) {
        OrderEntity entity = new OrderEntity();
        entity.subStatus = subStatus;
        return entity;
    }
}
