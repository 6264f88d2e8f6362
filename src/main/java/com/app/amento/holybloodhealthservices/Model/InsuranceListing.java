/*
 * Declares no fields or methods, so it carries no data.
 */
package com.app.amento.holybloodhealthservices.Model;

public class InsuranceListing {
}
