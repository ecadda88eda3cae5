package com.obsalor.xdpx.constant;

/**
 * Shop listing states in lifecycle order, as listed above. DELETE marks the delete operation.
 */
public enum EnumShopListStatus {

    /**草稿
     *
     *  DRAFT
     提交商务审核
     SUBMIT
     待审核
     AWAIT
     商务审核通过
     WITH_STAY
     商务审核失败
     FAILURE
     上架
     UPPUTAWAY
     下架
     DOWNPUTAWAY
     银行冻结
     FREEZE
     删除操作*/
    DRAFT, SUBMIT, AWAIT, WITH_STAY, FAILURE, UPPUTAWAY, DOWNPUTAWAY, FREEZE, DELETE;
}
