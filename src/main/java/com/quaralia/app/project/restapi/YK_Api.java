package com.quaralia.app.project.restapi;

import b.a.a_2;
import b.a.o;
import b.b_2;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface YK_Api {

    @o(a = "appUser/getLoginByUser")
    b_2<ResponseBody> getLoginByUser(@a_2 RequestBody body);


}
