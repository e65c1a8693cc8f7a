/*
 * Adds nothing to BaseResult; an instance holds only what BaseResult declares.
 */
package com.almelio.lib.model;

import com.almelio.sdk.request.BaseResult;

public class MessageSettingVo extends BaseResult {
}
