package com.tordeza.recharge.model.request;

/**
 * Body of invoice/saveInvoinceInfo; no screen fills it, so it goes out as an empty object.
 */
public class AddInvoinceInfo {
}
