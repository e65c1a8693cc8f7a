/*
 * Nests Data.Article, which holds only a string id. The outer result declares no field of type
 * Data.
 */
package com.almelio.lib.model;

import com.almelio.sdk.request.BaseResult;

public class ArticlesResult extends BaseResult {

    public static class Data {

        public static class Article {

            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
