/*
 * Holds one routes sub-object and passes create, destroy, pause, reStart and the sibling map on to
 * it. setRoutesChildObj must be called before any of these forwarding methods, because they use
 * the field without a null check; after removeMapChildObj, they throw a NullPointerException.
 */
package kr.co.draralia.webappalba.m.map.direction.subobj;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

public class RoutesSubObjectManager {
    private RoutesSubObjectInterface routesSubObjectInterface;
    public void setRoutesChildObj(RoutesSubObjectInterface interfacemapChildSibilingInvoke){
        routesSubObjectInterface = interfacemapChildSibilingInvoke;
    }
    public void removeMapChildObj(){
        if(routesSubObjectInterface != null){
            routesSubObjectInterface = null;
        }
    }
    public void create(FragmentManager fragmentManager, Activity activity, View rootView){
        routesSubObjectInterface.create(fragmentManager,activity,rootView);
    }
    public void destroy(){
        routesSubObjectInterface.destroy();
    }
    public void pause() {
        routesSubObjectInterface.pause();
    }
    public void reStart() {
        routesSubObjectInterface.reStart();
    }
    public void setSibilingRefrence(HashMap<String, Object> refereceObj){
        routesSubObjectInterface.setSibilingRefrence(refereceObj);
    }
    /**
     * Lifecycle contract for a routes sub-object; RoutesSaveList expects setSibilingRefrence
     * before create.
     */
    public interface RoutesSubObjectInterface{
        void create(FragmentManager fragmentManager, Activity activity, View rootView);
        void setSibilingRefrence(HashMap<String, Object> refereceObj);
        void destroy();
        void pause();
        void reStart();
    }
}
