package com.app.amento.holybloodhealthservices.Adapter;

// Only declared by Schedule; the business-hours editor there uses plain EditTexts.
public class ProviderManageBusinessHoursAdapter {
}
