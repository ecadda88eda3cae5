/*
 * Carries one boolean, public and also reachable through a getter named getIsCreateGroup.
 */
package com.obsalor.xdpx.requst.requstEntity;

public class IsCreatGroup {
    public boolean getIsCreateGroup() {
        return isCreateGroup;
    }

    public void setIsCreateGroup(boolean isCreateGroup) {
        this.isCreateGroup = isCreateGroup;
    }


    public boolean isCreateGroup;

}
