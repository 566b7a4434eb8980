/*
 * Declares no members of its own, so it carries only what BaseModel defines.
 */
package com.tordeza.recharge.model;

import com.tordeza.recharge.model.base.BaseModel;

public class NoneModel extends BaseModel
{
}
