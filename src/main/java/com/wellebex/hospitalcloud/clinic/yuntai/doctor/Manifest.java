/*
 * Holds the name of the app's custom permission for receiving messages.
 */
package com.wellebex.hospitalcloud.clinic.yuntai.doctor;

public final class Manifest
{
  public static final class permission
  {

    public static final String RECEIVE_MSG = "com.wellebex.hospitalcloud.clinic.yuntai.doctor.permission.RECEIVE_MSG";
  }
}
