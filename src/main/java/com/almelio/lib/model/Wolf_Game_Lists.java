/*
 * A result type that declares nothing beyond what BaseResult provides.
 */
package com.almelio.lib.model;

import com.almelio.sdk.request.BaseResult;

public class Wolf_Game_Lists extends BaseResult {
}
