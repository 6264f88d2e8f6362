/*
 * Declares no fields or methods, so instances carry no review data.
 */
package com.app.amento.holybloodhealthservices.Model.Reviews;

public class ReviewModel {
}
