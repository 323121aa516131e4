package filter

typealias ArrayFilterType = app.campaign.ArrayFilterType
typealias ValueType = app.campaign.ValueType
