package app.login.data;

import android.util.Log;

import c.n.n;

import d.d.b.a0;
import d.d.b.c0.o;
import d.d.b.j_2;
import d.d.b.x;

import g.g0;

import h.h_2;

import j.e0;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class LoginCallback implements j.f_2<LoginResponse> {
    public final LoginRepository repository;
    public final n<LoginResponse> result;
    public final String username;
    public final String password;

    public LoginCallback(
            LoginRepository repository ,
            String username ,
            String password ,
            n<LoginResponse> result
    ) {
        this.repository = repository;
        this.username = username;
        this.password = password;
        this.result = result;
    }

    @Override
    public void a(j.d_2<LoginResponse> call , Throwable t) {
        repository.response.success = false;
        repository.response.errorMessage = "Internal Error";
        result.h(repository.response);
    }

    @Override
    public void b(j.d_2<LoginResponse> call , e0<LoginResponse> response) {
        if (response.a.e == 200) {
            if (response.b != null) {
                repository.response = response.b;
                if (repository.response.getMessage().equalsIgnoreCase("Success")) {
                    repository.response.success = true;
                    repository.response.errorMessage = "success";
                    repository.response.username = username;
                    repository.response.password = password;
                } else {
                    repository.response.success = false;
                    repository.response.errorMessage = null;
                }
            } else {
                repository.response.success = false;
                repository.response.errorMessage = "Internal Error";
            }
        } else if (response.a.e == 400) {
            // Parser with default settings, used for the error body
            ArrayList<a0> factories = new ArrayList<>();
            ArrayList<a0> hierarchyFactories = new ArrayList<>();
            ArrayList<a0> allFactories = new ArrayList<>(hierarchyFactories.size() + factories.size() + 3);
            allFactories.addAll(factories);
            Collections.reverse(allFactories);
            ArrayList<a0> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
            Collections.reverse(reversedHierarchyFactories);
            allFactories.addAll(reversedHierarchyFactories);
            HashMap instanceCreators = new HashMap<>();
            j_2 gson = new j_2(o.d , d.d.b.c_2.IDENTITY , instanceCreators , false , false , false , true ,
                    false , false , false , x.DEFAULT , null , 2 , 2 , factories , hierarchyFactories , allFactories);
            g0 errorBody = response.c;
            if (errorBody != null) {
                try {
                    h_2 source = errorBody.u();
                    String json;
                    try {
                        g.x contentType = errorBody.i();
                        Charset charset;
                        if (contentType == null || (charset = contentType.a(f.r.a.a)) == null) {
                            charset = f.r.a.a;
                        }
                        json = source.E(g.k0.c_2.r(source , charset));
                    } catch (Throwable e) {
                        d.e.a.a.b.m(source , e);
                        throw e;
                    }
                    d.e.a.a.b.m(source , null);
                    LoginResponse errorResponse = (LoginResponse) gson.b(json , LoginResponse.class);
                    repository.response.success = false;
                    repository.response.errorMessage = null;
                } catch (IOException e) { Log.d("LoginRepo" , "No Response"); }
            }
        } else {
            repository.response.success = false;
            repository.response.errorMessage = "Internal Error";
        }
        result.h(repository.response);
    }
}
