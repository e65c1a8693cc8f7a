/*
 * Declares no members beyond those inherited from BaseResult.
 */
package com.almelio.lib.model;

import com.almelio.sdk.request.BaseResult;

public class LittleGameBean extends BaseResult {
}
