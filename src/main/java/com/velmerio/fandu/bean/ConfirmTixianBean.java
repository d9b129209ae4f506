package com.velmerio.fandu.bean;

/**
 * Event: a payout account was authorised; the withdrawal screen runs its withdrawal again.
 */
public class ConfirmTixianBean {
}
