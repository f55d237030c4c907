package com.wellebex.volley.error;

/**
 * Error carried by a failed Response.
 */
public class VolleyError extends Exception {
}
